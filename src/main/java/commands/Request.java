package commands;

/**
 * A request that runs when executed and reports through the listener it was built with.
 */
public interface Request {
    void execute();
}
