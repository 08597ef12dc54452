package app.profile;

/**
 * The queue management store of a messaging session; nothing is queued in it yet.
 */
public class QueueStore {
}
