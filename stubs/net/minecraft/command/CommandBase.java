// Stand-in for Minecraft 1.6.4: the base of server commands.
package net.minecraft.command;

public abstract class CommandBase implements ICommand
{}
