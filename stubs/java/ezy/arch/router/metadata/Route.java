// Stand-in for ezy.arch.router.metadata.Route (the ezy.arch router library, not served by any
// registry): one entry of the route table, the class a path opens and the interceptors it names.
package ezy.arch.router.metadata;

public class Route {
    public final Class<?> clazz;
    public final String[] interceptors;

    public Route(Class<?> clazz, String[] interceptors) {
        this.clazz = clazz;
        this.interceptors = interceptors;
    }
}
