// Stand-in (stubs/): the chat SDK's logout callback under its short name. The SDK itself is outside code.
package pe;

public interface a_2 {
    /** Logout succeeded. */
    void a();

    /** Logout failed. */
    void b();
}
