/*
 * Stand-in server (see StubServer): every class of package stubserver that implements this interface (public,
 * no-argument constructor) is found at start and asked to add its handlers to the route table.
 */
package stubserver;

public interface Endpoints {
    void register(Routes routes);
}
