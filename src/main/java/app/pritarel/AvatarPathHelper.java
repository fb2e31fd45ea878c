/*
 * Builds a relative avatar image path for a mood. The path is a gender folder followed by a file
 * name read from the string resource tied to the mood type.
 */
package app.pritarel;

import android.content.Context;

import com.fenvatia.haoqing.running.RunEnumMusic;

public class AvatarPathHelper {

    private static final String AVATAR_FOLDER_MAN = "man/";
    private static final String AVATAR_FOLDER_WOMAN = "woman/";

    public static String getMoodAvatarPath(Context context, int gender, int moodType) {
        StringBuffer stringBuffer = new StringBuffer();
        String moodPicFileName = context.getString(RunEnumMusic.getMusic(moodType).getMoodResId());

        // Only 0 selects the woman folder; any other gender value, such as 1 or -1, falls through
        // to the man folder.
        if (gender == 0) {
            //女
            stringBuffer.append(AVATAR_FOLDER_WOMAN).append(moodPicFileName);
        } else {
            stringBuffer.append(AVATAR_FOLDER_MAN).append(moodPicFileName);
        }
        return stringBuffer.toString();

    }
}
