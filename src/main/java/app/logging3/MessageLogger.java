package app.logging3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MessageLogger {
	public static final MessageLogger instance = new MessageLogger();
	private static Function1<String, Unit> sink;

	private MessageLogger() {}

	/**
	 * Without a sink, log discards messages.
	 */
	public static final void clearSink() {
		sink = null;
	}

	// Passes the message to the sink, if one is set; a null message is sent as an empty string.
	public final void log(String s) {
		// Read once, so the null check and the call see the same sink.
		Function1<String, Unit> function1 = sink;
		if (function1 != null) {
			String s1;
			if (s == null) {
				s1 = "";
			} else {
				s1 = s;
			}

			function1.invoke(s1);
		}
	}
}
