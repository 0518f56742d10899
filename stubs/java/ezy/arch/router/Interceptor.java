// Stand-in for ezy.arch.router.Interceptor (the ezy.arch router library, not served by any
// registry): a step that may take a route request over; true when it handled the request.
package ezy.arch.router;

public interface Interceptor {
    boolean intercept(Request request);
}
