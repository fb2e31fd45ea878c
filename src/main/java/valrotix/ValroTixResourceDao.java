package valrotix;

import annotation.Described;

import annotation.Entity;

import annotation.Flagged;

import annotation.Marked;

import annotation.Tagged;

import com.fenvatia.haoqing.logic.valrotix.YmValroTixResource;

import java.util.List;

import reactive.Observable2;

@Entity(entitie = YmValroTixResource.class)
public interface ValroTixResourceDao{

    /**
     * Emits every stored resource as one list; the query has no filter and no ordering.
     */
    @Described("select * from table_80")
    Observable2<List<YmValroTixResource>> loadAll();

    /**
     * Each write returns a Boolean stream rather than a plain value.
     */
    @Marked
    Observable2<Boolean> insert(YmValroTixResource webResource);

    @Flagged
    Observable2<Boolean> update(YmValroTixResource webResource);

    @Tagged
    Observable2<Boolean> delete(YmValroTixResource webResource);
}
