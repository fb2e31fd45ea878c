/*
 * Describes one exercise entry in a training step: repetitions or seconds, set count, and the
 * TrainingItem whose unit and average pace drive the arithmetic. getTotalSecond fills a cached
 * total through updateTotalSecond, and getTotalMinute reads it. The item must be set before the
 * first read, or the total stays 0 and is recomputed on every call. getContentSum builds a
 * one-line summary from the same fields.
 */
package com.fenvatia.scale.app.student.logic.bean;

import com.alibaba.fastjson.annotation.JSONField;
import app.date.StringUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class StepItem extends AbstractTimeInfo implements Serializable {
	
	

	private int id;
	
	private int itemId;
	/**
	 * 个数
	 */
	private int quantity;
	
	/**
	 * 时间 单位秒
	 */
	private int second;
	/**
	 * 组数
	 */
	private int set;
	/**
	 * 总时长
	 */
	private int totalSecond;
	
	private int index;
	/**
	 * 0 删除 1正常
	 */
	private int status;
	
	/**
	 * When null, updateTotalSecond leaves totalSecond unchanged and getContentSum returns an empty
	 * string.
	 */
	private TrainingItem item;
	
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public int getSecond() {
		return second;
	}

	public void setSecond(int second) {
		this.second = second;
	}

	public int getSet() {
		return set;
	}

	public void setSet(int set) {
		this.set = set;
	}

	/**
	 * A stored 0 counts as not computed; a nonzero value is returned as cached, so after changing
	 * second, quantity, set or item, call updateTotalSecond.
	 */
	public int getTotalSecond() {
		if (getStatus() == 0) { // 过滤已删除的item
			return 0;
		}
		if (totalSecond == 0) {
			updateTotalSecond();
		}
		
		return totalSecond;
	}

	/**
	 * Timed items (unit 0) take second times set, e.g. 30 s and 3 sets give 90; others take
	 * quantity times average times set, truncated, e.g. 10 × 2.5 × 2 = 50.
	 */
	public void updateTotalSecond() {
		if (item != null) {
			totalSecond = 0;
			// 计时
			if (item.getUnit() == 0) {
				totalSecond =  getSecond() * getSet();
			} else {
				totalSecond =  (int) (getQuantity() * item.getAverage() * getSet());
			}
		}
	}
	
	public void setTotalSecond(int totalSecond) {
		this.totalSecond = totalSecond;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public TrainingItem getItem() {
		return item;
	}

	public void setItem(TrainingItem item) {
		this.item = item;
	}
	
	@JSONField(serialize = false)
	public String getContentSum() {
		String contentSum = "";
		
		if (item == null) {
			return contentSum;
		}
		
		if (StringUtil.isNotEmpty(item.getName())) {
			contentSum += item.getName();
		} else {
			return contentSum;
		}
		
		if (item.getUnit() == 0) { // 计时
			// Integer division drops leftover seconds: 150 s shows as 2, and anything under 60 s
			// as 0.
			contentSum += getSecond() / 60 + item.parseUnit();
		} else if (getQuantity() != 0){
			contentSum += getQuantity() + item.parseUnit();
		}
		
		
		// A single set adds no suffix; 3 sets append "*3".
		if (getSet() > 1) {
			contentSum += "*" + getSet();
		}
		
		
		return contentSum;
	}
	
	@JSONField(serialize = false)
	public int getTotalMinute() {
		// Rounds up: 61 s gives 2 minutes, 0 s gives 0.
		float minute = getTotalSecond() / 60f;
		return (int)Math.ceil(minute);
	}
	
    
    /**
     * Every object reachable from this one, the TrainingItem included, must be Serializable, or
     * writeObject throws NotSerializableException.
     */
    public Object deepClone() throws IOException, ClassNotFoundException {

		// 将对象写到流里
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		ObjectOutputStream oo = new ObjectOutputStream(bo);
		oo.writeObject(this);


		// 从流里读出来
		ByteArrayInputStream bi = new ByteArrayInputStream(bo.toByteArray());
		ObjectInputStream oi = new ObjectInputStream(bi);
		return (oi.readObject());
	}

	@Override
	public String toString() {
		return "StepItem{" +
				"id=" + id +
				", itemId=" + itemId +
				", quantity=" + quantity +
				", second=" + second +
				", set=" + set +
				", totalSecond=" + totalSecond +
				", index=" + index +
				", status=" + status +
				", item=" + item +
				'}';
	}
}
