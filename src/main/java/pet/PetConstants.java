/*
 * Holds a version number and six relative request paths: four under pet/, and one each under
 * behaviour/ and skinCenter/. Only simpleInfo ends in .json. The instance field gives a shared
 * object, although every value is static.
 */
package pet;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.NonNull;

@StabilityInferred(parameters = 1)
public final class PetConstants {
  public static final int version = 0;

  @NonNull
  public static final String simpleInfoPath = "pet/simpleInfo.json";

  @NonNull
  public static final String closeReceivePath = "pet/closeReceive.d";

  @NonNull
  public static final String receivePetPath = "pet/receivePet.d";

  @NonNull
  public static final String browseProductPath = "behaviour/browseProduct.d";

  @NonNull
  public static final String saveConfigPath = "pet/saveConfig.d";

  @NonNull
  public static final String skinCenterUsePath = "skinCenter/use.d";

  @NonNull
  public static final PetConstants instance = new PetConstants();
}
