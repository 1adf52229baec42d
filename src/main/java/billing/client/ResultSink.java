package billing.client;

/**
 * Receives the result of an acknowledge call.
 */
public interface ResultSink {
}
