package global.videocutter;

public class TimeUtils {

	/**
	 * Formats milliseconds as mm:ss, truncating to whole seconds; 75500 gives "01:15".
	 */
	public static String toFormattedTime(int timeInMillis) {
		int totalSeconds = timeInMillis / 1000;
		return String.format("%02d:%02d", totalSeconds / 60, totalSeconds % 60);
	}
}
