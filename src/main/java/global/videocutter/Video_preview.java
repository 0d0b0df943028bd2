/*
 * Plays Glob.output_filepreview_name and shows Glob.video_name, both of which must be set before
 * the screen starts. Playback begins in onCreate. The button toggles playback and swaps its
 * background to the play or pause drawable.
 */
package global.videocutter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * Plays the file chosen in the album, with its name and a play/pause button.
 */
public class Video_preview extends Activity {
	VideoView video_view;
	TextView txtName;
	ImageButton btnpauseplay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_preview);
		video_view = (VideoView) findViewById(R.id.videotrim);
		txtName = (TextView) findViewById(R.id.txtName);
		btnpauseplay = (ImageButton) findViewById(R.id.btnpuaseplay);

		txtName.setText(Glob.video_name);
		video_view.setVideoPath(Glob.output_filepreview_name);
		video_view.start();

		btnpauseplay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// After a pause the button shows play; after a start it shows pause.
				if (video_view.isPlaying()) {
					video_view.pause();
					btnpauseplay.setBackgroundResource(R.drawable.play);
				} else {
					video_view.start();
					btnpauseplay.setBackgroundResource(R.drawable.pause);
				}
			}
		});
	}
}
