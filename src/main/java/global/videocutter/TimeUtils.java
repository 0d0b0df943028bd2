package global.videocutter;

public class TimeUtils {

	/**
	 * Formats milliseconds as mm:ss, truncating to whole seconds; 75500 gives "01:15".
	 */
	public static String toFormattedTime(int timeInMillis) {
		return CommandExecution.getTimeForTrackFormat(timeInMillis, true);
	}
}
