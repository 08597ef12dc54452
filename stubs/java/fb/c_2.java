// Stand-in (stubs/): the chat SDK's init callback under its short name. The SDK itself is outside code.
package fb;

public interface c_2 {
    /** Init failed. */
    void a(Exception e);

    /** Init succeeded. */
    void b();
}
