// Stand-in for ezy.arch.router.RouteHandler (the ezy.arch router library, not served by any
// registry): a route target that is not a screen, created per request and handed the request.
package ezy.arch.router;

public interface RouteHandler {
    void handle(Request request);
}
