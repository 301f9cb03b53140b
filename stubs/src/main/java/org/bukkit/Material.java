// Stand-in for the Paper server API: the item types the plug-in and the console use.
package org.bukkit;

public enum Material {
    AIR, STICK, PAPER, BOW, WOODEN_SWORD, IRON_SWORD, DIAMOND_SWORD, IRON_AXE, DIAMOND_AXE, TRIDENT
}
