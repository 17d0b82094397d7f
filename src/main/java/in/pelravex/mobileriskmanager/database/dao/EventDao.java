/*
 * Declares how Event records are read, added one at a time, and deleted in batches.
 */
package in.pelravex.mobileriskmanager.database.dao;

import java.util.List;

import in.pelravex.mobileriskmanager.events.model.Event;

public interface EventDao {

    List<Event> getEvents();

    void insertEvent(Event event);

    void deleteEvents(List<Event> events);
}
