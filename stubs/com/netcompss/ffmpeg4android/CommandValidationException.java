// Stand-in for the native ffmpeg library's exception, which this project can't have: thrown by
// LoadJNI.run for a command that isn't an ffmpeg command.
package com.netcompss.ffmpeg4android;

public class CommandValidationException extends Exception {

	public CommandValidationException(String message) {
		super(message);
	}
}
