/*
 * Shows the exit screen: a banner ad when online, a grid of promoted apps taken from the shared
 * Splash.My_Exit list, and buttons to quit, to close only this screen, or to open the account link
 * of the first entry. Each app entry is a map read with the Splash TAG_ keys. The grid adapter
 * holds the same list object as Splash.My_Exit, so the shuffle in onCreate also reorders the rows.
 * The click handler indexes that list by grid position to find the tapped app's link. Failures
 * while filling rows or opening links are caught and mostly ignored.
 */
package global.videocutter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class Exit extends Activity {
    ImageView btnyes, btnno, btnmore;
    ImageView iv1;
    GridView gv;
    LinearLayout ll_exit;
    lv_Adapter adapter1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_layout);
        btnyes = (ImageView) findViewById(R.id.btnyes);
        btnno = (ImageView) findViewById(R.id.btnno);
        btnmore = (ImageView) findViewById(R.id.btnmore);
        iv1 = (ImageView) findViewById(R.id.iv_exit);
        ll_exit = (LinearLayout) findViewById(R.id.ll_exit);

        // Banner Ad
        RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adView);

        if (isOnline() == true) {
            adViewContainer.setVisibility(View.VISIBLE);
            AdView adView = new AdView(this, Glob.fb_Banner, AdSize.BANNER_320_50);
            adViewContainer.addView(adView);
            adView.loadAd();
        } else {
            adViewContainer.setVisibility(View.GONE);
        }

        gv = (GridView) findViewById(R.id.list_exit);
        try {
            // An empty list hides the grid and shows the ll_exit layout instead; if the list is
            // null, the size call throws and the empty catch leaves both views as the layout
            // declared them.
            if (Splash.My_Exit.size() >= 1) {
                adapter1 = new lv_Adapter(Exit.this, Splash.My_Exit);
                gv.setAdapter(adapter1);
                ll_exit.setVisibility(View.GONE);
                // Shuffling after setAdapter still takes effect, because the adapter keeps this
                // same list and the grid binds its rows only after onCreate returns.
                Collections.shuffle(Splash.My_Exit);
            } else {
                ll_exit.setVisibility(View.VISIBLE);
                gv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        gv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                try {
                    // Reads the same shuffled list at the tapped position, so the link matches the
                    // row shown; a missing link key or a URI no app can open throws and is
                    // swallowed.
                    String st = Splash.My_Exit.get(i).get(Splash.TAG_LINK).toString();
                    Uri uri = Uri.parse(st);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e) {

                }
            }
        });

        btnmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    if (isOnline() == true) {
                        // Takes the first entry's account link; with an empty list get(0) throws,
                        // and the outer catch makes the tap do nothing.
                        String st = Splash.My_Exit.get(0).get(Splash.TAG_ACCOUNT_LINK)
                                .toString();
                        Uri uri = Uri.parse(st);
                        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        // When no installed app handles the link, ActivityNotFoundException is
                        // reported with a toast instead of falling into the silent outer catch.
                        try {
                            startActivity(myAppLinkToMarket);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Conection Available", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                }
            }
        });

        btnyes.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                try {
                    // finishAffinity closes this activity and the activities below it in the task
                    // that share its affinity; the broadcast then goes to any receiver listening
                    // for ACTION_CLOSE.
                    finishAffinity();
                    sendBroadcast(new Intent("ACTION_CLOSE"));
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btnno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Unlike the yes button, this does not call finishAffinity: it sends
                    // ACTION_CLOSE and finishes only this activity.
                    sendBroadcast(new Intent("ACTION_CLOSE"));
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * The same connectivity test as in Album, except that any exception from the lookup is logged
     * and reported as offline.
     */
    public boolean isOnline() {

        try {

            ConnectivityManager cm = (ConnectivityManager) getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return false;
    }

    /**
     * Grid adapter over the promoted app entries; it shares the caller's list object rather than
     * copying it.
     */
    public class lv_Adapter extends BaseAdapter {
        LayoutInflater inflater;
        HashMap<String, String> resultp = new HashMap<String, String>();
        Context context;
        ArrayList<HashMap<String, String>> data;

        public lv_Adapter(Context context, ArrayList<HashMap<String, String>> arraylist) {
            this.context = context;
            data = arraylist;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int arg0) {
            // No item object or stable id is given; the click handler reads the list by position
            // instead.
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored, so each bind builds
            // a fresh view and starts the zoom animation afresh.
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemView = inflater.inflate(R.layout.splash_adview_listitem,
                    parent, false);

            try {

                // resultp is a field reused by every row and is overwritten here before any read.
                resultp = data.get(position);

                String imageUrl = resultp.get(Splash.TAG_IMAGES);

                TextView title = (TextView) itemView.findViewById(R.id.appname);
                ImageView img = (ImageView) itemView.findViewById(R.id.appicon);

                title.setText(resultp.get(Splash.TAG_NAME));

                // Picasso fetches the icon from the entry's image address and sets it on the
                // ImageView once loaded, so the row is returned before the picture arrives.
                Picasso.with(getApplicationContext())
                        .load(imageUrl)
                        .into(img);


                Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.zooming_anim);
                img.startAnimation(animation1);


            } catch (Exception e) {
            }

            // If any step above throws, the inflated row is still returned, showing the layout's
            // defaults.
            return itemView;
        }
    }

    /**
     * Left empty so the back key does nothing, and the screen can be left only through its
     * buttons.
     */
    @Override
    public void onBackPressed() {

    }
}
