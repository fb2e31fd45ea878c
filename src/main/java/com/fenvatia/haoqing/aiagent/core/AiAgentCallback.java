/*
 * Receives the output of an AI agent request: streamed text, a health recognition result, error,
 * hint and tip texts, title changes and an end-of-stream signal; only the error, hint and tip
 * texts are marked nullable.
 */
package com.fenvatia.haoqing.aiagent.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.haoqing.health.airecognition.bean.HealthAIRecognitionResultBean;

public interface AiAgentCallback {

    /** 流式返回的文本 */
    void onStreamText(@NonNull String content);

    /** 识别结果 */
    void onRecognized(@NonNull HealthAIRecognitionResultBean result);

    /** 错误信息 */
    void onErrorMessage(@Nullable String msg);

    void onHint(@Nullable String text);

    void onTitleChanged(@NonNull String title);

    void onTip(@Nullable String text);

    void onFinished(); // 流结束
}
