package org.bravinix.kuantify.networking.configuration

/** Side of a connection that binds its routes on a [SideNetworkRouting]. */
public interface NetworkBoundSide<S> {
    public fun sideRouting(routing: SideNetworkRouting<S>)
}

/** Routing of one side's path: hands each arriving message to its route. */
public class SideNetworkRouting<S> {
    private val routes = HashMap<String, Route<*>>()

    public fun addToThisPath(block: SideNetworkRouting<S>.() -> Unit): Unit = block()

    public fun <T> bind(route: String, block: Route<T>.() -> Unit) {
        routes[route] = Route<T>().apply(block)
    }

    @Suppress("UNCHECKED_CAST")
    public fun receive(message: S, route: String) {
        (routes[route] as Route<S>?)?.handler?.invoke(message)
    }
}

/** Route of a path; [receive] sets what a message arriving on it runs. */
public class Route<T> {
    internal var handler: (T) -> Unit = {}

    public fun receive(handler: (T) -> Unit) { this.handler = handler }
}
