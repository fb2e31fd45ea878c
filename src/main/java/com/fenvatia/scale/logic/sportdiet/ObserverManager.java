package com.fenvatia.scale.logic.sportdiet;

import com.fenvatia.haoqing.logic.bean.sport.MySportVo;
import com.fenvatia.scale.logic.bean.sport.SportDayBean;
import com.fenvatia.scale.logic.sportdata.StepDataCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The older version's sport and diet selection hub, written from its callers (the add screens,
 * their lists and the brand list): the records picked on the add screen before they are saved,
 * and the listeners told when one is added or removed. The add screen holds the list
 * getSelectedItems returns, so the selection is changed in place. The records the server saved go on
 * to the records screen (StepDataCenter's listeners). The type being added, the days the report's
 * week pages hand on and its selected day are read by nothing in the sources, so they are not kept.
 */
public class ObserverManager {

    /** Told of each record added to or removed from the selection. */
    public interface SportChangeListener {
        void onAdd(MySportVo sport);

        void onRemove(MySportVo sport);
    }

    private static ObserverManager instance;

    private final ArrayList<MySportVo> selectedItems = new ArrayList<>();
    private final List<SportChangeListener> listeners = new ArrayList<>();

    public static synchronized ObserverManager getInstance() {
        if (instance == null) {
            instance = new ObserverManager();
        }
        return instance;
    }

    public void addListener(SportChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(SportChangeListener listener) {
        listeners.remove(listener);
    }

    public ArrayList<MySportVo> getSelectedItems() {
        return selectedItems;
    }

    public void clearItems() {
        selectedItems.clear();
    }

    public void resetState() {
    }

    public void setCurrentType(int type) {
    }

    /** The selection's calories, each record counted as MySportVo.getCaloryCount gives it. */
    public int getTotalCalory() {
        float total = 0;
        for (MySportVo vo : selectedItems) {
            total += vo.getCaloryCount();
        }
        return Math.round(total);
    }

    /** Adds a record to the selection and tells the listeners. */
    public void addSelected(MySportVo vo) {
        selectedItems.add(vo);
        List<SportChangeListener> copy = new ArrayList<>(listeners);
        for (SportChangeListener listener : copy) {
            listener.onAdd(vo);
        }
    }

    public void removeSelected(MySportVo vo) {
        selectedItems.remove(vo);
    }

    public void notifyRemoved(MySportVo vo) {
        List<SportChangeListener> copy = new ArrayList<>(listeners);
        for (SportChangeListener listener : copy) {
            listener.onRemove(vo);
        }
    }

    /** A week page of the sport and diet report hands on a day's records. */
    public void dispatch(SportDayBean day) {
    }

    /** The report's selected day (yyyyMMdd). */
    public void notifyDateChanged(int dateNum) {
    }

    /**
     * The server saved the selection as these records (type 11 sport or meal 0-3): they leave the
     * selection and go to the records screen.
     */
    public void onItemsSaved(int type, List<MySportVo> saved) {
        selectedItems.clear();
        StepDataCenter.getInstance().dispatchAdded(type, saved);
    }
}
