/*
 * Builds the list of custom recipe questions from string array resources. It holds that list and
 * the current process step in LiveData, which the screen reads through read-only getters.
 * loadQuestions publishes the list and then resets the step to INIT. setProcessStep is the only
 * writer of the step.
 */
package com.fenvatia.haoqing.ai.chatroom.menu.recipe.custom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatRecipeCustomQuestionBean
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import com.fenvatia.lib.application.BaseApplication

/**
 * 新建AI食谱 - 问题回答 ViewModel
 */
class AssistantRecipeViewModel: BaseViewModel() {

    private val processStep = MutableLiveData<AssistantRecipeProcessStep>()

    private val questionList = MutableLiveData<List<ChatRecipeCustomQuestionBean>>()

    fun loadQuestions(){
        // A local list that shadows the questionList field; the field is written through this. at
        // the end.
        val questionList = mutableListOf<ChatRecipeCustomQuestionBean>()
        val questions = BaseApplication.mContext.resources.getStringArray(R.array.assistant_chat_recipe_custom_question_title)
        questions.indices.forEach { index ->
            val questionTitle = questions[index]
            // Only title indices 0 to 4 have an answer array. A sixth or later title gets null and
            // is skipped, so at most five questions are produced, each carrying every answer of
            // its array.
            val answers = when(index){
                0 -> BaseApplication.mContext.resources.getStringArray(R.array.assistant_chat_recipe_custom_answer_1)
                1 -> BaseApplication.mContext.resources.getStringArray(R.array.assistant_chat_recipe_custom_answer_2)
                2 -> BaseApplication.mContext.resources.getStringArray(R.array.assistant_chat_recipe_custom_answer_3)
                3 -> BaseApplication.mContext.resources.getStringArray(R.array.assistant_chat_recipe_custom_answer_4)
                4 -> BaseApplication.mContext.resources.getStringArray(R.array.assistant_chat_recipe_custom_answer_5)
                else -> null
            }

            answers?.apply {
                questionList.add(ChatRecipeCustomQuestionBean(questionTitle, answers.toMutableList()))
            }
        }
        // Assigning value must happen on the main thread. The list is published before the step,
        // so the list is already set when INIT is delivered.
        this.questionList.value = questionList
        setProcessStep(AssistantRecipeProcessStep.INIT)
    }

    fun getProcessStep(): LiveData<AssistantRecipeProcessStep> = processStep

    fun getQuestionList(): LiveData<List<ChatRecipeCustomQuestionBean>> = questionList

    fun setProcessStep(step: AssistantRecipeProcessStep) {
        this.processStep.value = step
    }

}
