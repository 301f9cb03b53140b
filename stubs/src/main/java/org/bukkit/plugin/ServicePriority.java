// Stand-in for the Paper server API: a service's priority. The stand-in keeps registration order.
package org.bukkit.plugin;

public enum ServicePriority {
    Normal
}
