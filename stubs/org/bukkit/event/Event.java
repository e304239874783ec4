// Stand-in for the Bukkit server API: something that happened on the server, passed to listeners.
package org.bukkit.event;

public abstract class Event {
}
