/*
 * Mutable holder for one page of results, with paging numbers, status fields and a typed data
 * payload. Strings default to empty except message, which starts null, as do items and data; every
 * int starts at 0. The setters store values with no checks.
 */
package data.page;

import java.util.List;

public class PageData<T> {
    public String title = "";
    public int code = 0;

    /**
     * Raw List, so element types are unchecked; null until set, so readers must handle null.
     */
    public List items = null;
    public int pageIndex = 0;
    /**
     * No initializer, so it starts at the int default 0, as does position.
     */
    public int count;
    public int flags = 0;
    public int status = 0;
    public int type = 0;
    public String message;
    public int pageSize = 0;
    /**
     * Typed payload, separate from the untyped items list.
     */
    public T data;
    public String subTitle = "";

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Declared mid-class yet behave like the other fields, starting at 0 with plain setters.
     */
    public int total = 0;
    public int selected = 0;
    public int position;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public int getCode() {
        return code;
    }

    public List getItems() {
        return items;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getCount() {
        return count;
    }

    public int getFlags() {
        return flags;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getPageSize() {
        return pageSize;
    }

    public T getData() {
        return data;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getType() {
        return type;
    }

    public int getTotal() {
        return total;
    }

    public int getSelected() {
        return selected;
    }

    public int getPosition() {
        return position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

}
