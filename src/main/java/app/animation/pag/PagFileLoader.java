package app.animation.pag;

import android.content.Context;

import org.libpag.PAGFile;

import annotations2.k;
import annotations2.l_2;

public interface PagFileLoader {

  @l_2
  PAGFile loadPagFile(@k Context context, @k String assetPath);

  @l_2
  PAGFile loadPagFileFromPath(@k String filePath);
}
