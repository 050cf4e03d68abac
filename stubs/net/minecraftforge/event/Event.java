// Stand-in for Forge: an event posted on the event bus.
package net.minecraftforge.event;

public class Event
{}
