/*
 * The prefix is final, and "" means no prefix, as LogUtil gives when no numbers are passed.
 */
package w6;

/**
 * The context of a log line: its prefix goes before each message.
 */
public class LogContext {
  public final String prefix;

  public LogContext(String prefix) {
    this.prefix = prefix;
  }
}
