package com.evdedex.infra;

/**
 * A unit of SDK work (task or command) that runs when executed.
 */
public interface Command {
    void execute();
}
