package org.videolan.vlc.util;

/**
 * Runnable which contains one object (given as Object).
 */
public abstract class VlcRunnable implements Runnable {
    /**
     * Fixed at construction; the no-argument constructor leaves it null.
     */
    private final Object user;

    public VlcRunnable() {
        user = null;
    }

    public VlcRunnable(Object userObject) {
        user = userObject;
    }

    @Override
    public void run() {
        // Hands the stored object to the subclass.
        run(user);
    }

    /**
     * Extend this and implement "run"-method.
     *
     * @param userObject object given to VlcRunnable when created.
     */
    public abstract void run(Object userObject);
}
