package de.privario.leivsapi.bus;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Minimal blocking event bus. Consumers subscribe by event class, publishers post instances.
 * Handlers are matched by the exact runtime class of the posted event.
 */
public final class LeivEventBus {

    private static final LeivEventBus GLOBAL = new LeivEventBus();

    public static LeivEventBus global() { return GLOBAL; }

    private final Map<Class<?>, List<Consumer<Object>>> handlers = new ConcurrentHashMap<>();

    public <E> void register(Class<E> type, Consumer<E> handler) {
        List<Consumer<Object>> list = handlers.computeIfAbsent(type, k -> new CopyOnWriteArrayList<>());
        // Each call adds a new entry, so registering the same handler twice makes it run twice per
        // event.
        list.add(e -> handler.accept(type.cast(e)));
    }

    public <E> void post(E event) {
        // A null event throws NullPointerException here. The lookup uses the exact class, so
        // subclass instances reach no handlers.
        List<Consumer<Object>> list = handlers.get(event.getClass());
        if (list == null) return;
        // Handlers run on the posting thread in registration order. An exception from one stops
        // the rest.
        for (Consumer<Object> h : list) h.accept(event);
    }

    public <E> boolean hasHandlers(Class<E> type) {
        return handlers.containsKey(type) && !handlers.get(type).isEmpty();
    }

    public void clear() { handlers.clear(); }
}
