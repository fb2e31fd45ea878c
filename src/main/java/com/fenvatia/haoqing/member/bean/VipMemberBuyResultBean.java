/*
 * Serializable type with no fields, so any instance carries no data.
 */
package com.fenvatia.haoqing.member.bean;

import java.io.Serializable;

public class VipMemberBuyResultBean implements Serializable   {
}
