package com.fenvatia.haoqing.community.knowledge.bean;

import java.io.Serializable;

/**
 * 知识分类: one tab of the knowledge home, from the server's "typeList".
 */
public class KnowledgeTypeBean implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
