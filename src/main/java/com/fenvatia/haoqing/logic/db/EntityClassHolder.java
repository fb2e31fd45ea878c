/*
 * Finds the entity class from the type argument that a subclass passes to EntityClassHolder, and
 * provides empty hooks around insert, update, delete and reset that subclasses may override.
 */
package com.fenvatia.haoqing.logic.db;

import java.lang.reflect.ParameterizedType;
import java.util.List;

/**
 * 实体类对象
 */
public abstract class EntityClassHolder<T> {
	public Class<T> entityClass;

	@SuppressWarnings("unchecked")
	public EntityClassHolder() {
		// Works only when the direct superclass carries a concrete type argument, e.g. class
		// UserHolder extends EntityClassHolder<User> stores User.class; a type variable there
		// would leave a non-Class value in the field.
		entityClass = (Class<T>) ((ParameterizedType) getClass()
				.getGenericSuperclass()).getActualTypeArguments()[0];
	}

	public Class<T> getEntityClass() {
		return entityClass;
	}

	public String getEntityName() {
		return entityClass.getName();
	}

	public String getSimpleEntityName() {
		return entityClass.getSimpleName();
	}

	/**
	 * 插入之前的回调
	 */
	public void onBeforeInsert(T entity) {

	}

	/**
	 * 批量插入数据之后的回调函数
	 */
	public void onBatchInserted(List<T> entities) {
		
	}

	/**
	 * 批量更新数据之后的回调函数
	 */
	public void onBatchUpdated(List<T> entities) {
		
	}
	
	/**
	 * 重置当前的数据
	 */
	public void onReset(){
		
	}
	

	public void onAfterUpdate(T entity) {
		
	}

	public void onAfterDelete(T entity) {
		
	}

	public void onBatchDeleted(List<T> entity) {
		
	}
	
}
