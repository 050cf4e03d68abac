// Stand-in for Forge: calls the @ForgeSubscribe methods of the registered handlers whose parameter
// type the posted event is.
package net.minecraftforge.event;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
    private final List<Object> _handlers = new ArrayList<Object>();

    public void register(Object handler)
    {
        _handlers.add(handler);
    }

    public void post(Event event)
    {
        // Handlers run in registration order here; Forge sorts them by priority and may skip
        // canceled events.
        for (Object handler : new ArrayList<Object>(_handlers))
        {
            for (Method method : handler.getClass().getMethods())
            {
                if (method.isAnnotationPresent(ForgeSubscribe.class)
                    && method.getParameterTypes()[0].isInstance(event))
                {
                    try
                    {
                        method.invoke(handler, event);
                    }
                    catch (Exception ex)
                    {
                        throw new RuntimeException(ex);
                    }
                }
            }
        }
    }
}
