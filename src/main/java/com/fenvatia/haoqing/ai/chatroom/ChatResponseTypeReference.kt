/*
 * Captures the full generic type HttpResponse<ChatResponseDataBean> so fastjson can parse into it.
 */
package com.fenvatia.haoqing.ai.chatroom

import com.alibaba.fastjson.TypeReference
import com.fenvatia.haoqing.ai.bean.ChatResponseDataBean
import com.fenvatia.haoqing.common.HttpResponse

class ChatResponseTypeReference : TypeReference<HttpResponse<ChatResponseDataBean>>()
