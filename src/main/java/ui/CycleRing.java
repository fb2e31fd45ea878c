/*
 * Holds one ring's id, name, target progress and add state. CycleRingAdapter shows its name and
 * hides its add image when addState is 0.
 */
package ui;

/**
 * 圆环对象
 */
public class CycleRing {
    public int id;
    public int progress;
    public String name;
    public int addState;

    /**
     * Leaves progress at 0; use the four-argument constructor or setProgress to set a target.
     */
    public  CycleRing(int id,String name,int addState){
        this.id=id;
        this.name=name;
        this.addState=addState;
    }

    /**
     * 圆环目标进度
     */
    public int getProgress() {
        return progress;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        // A null name comes back as an empty string.
        if(name == null) {
            return "";
        }
        return name;
    }

    public int getAddState() {
        return addState;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setAddState(int addState) {
        this.addState = addState;
    }

    public CycleRing(int id,int progress,String name,int addState){
        this.id=id;
        this.progress=progress;
        this.name=name;
        this.addState=addState;
    }
}
