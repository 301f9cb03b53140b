// Stand-in for the Paper server API: the marker each event class keeps for its handlers. The
// stand-in's PluginManager keeps the handlers itself.
package org.bukkit.event;

public class HandlerList {
}
