/*
 * Reactive DAO for YmValroTixResource, tied to that entity by @Entity: loadAll runs the table_80
 * query in @Described, while insert, update and delete, marked @Tagged, @Marked and @Flagged, each
 * emit a Boolean.
 */
package valrotix;

import annotation.Described;

import annotation.Entity;

import annotation.Flagged;

import annotation.Marked;

import annotation.Tagged;

import com.fenvatia.haoqing.logic.valrotix.YmValroTixResource;

import java.util.List;

import io.reactivex.Observable;

@Entity(entitie = YmValroTixResource.class)
public interface ValroTixResourceDao{

    @Described("select * from table_80")
    Observable<List<YmValroTixResource>> loadAll();

    @Tagged
    Observable<Boolean> insert(YmValroTixResource webResource);

    @Marked
    Observable<Boolean> update(YmValroTixResource webResource);

    @Flagged
    Observable<Boolean> delete(YmValroTixResource webResource);
}
