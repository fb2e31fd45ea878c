package player;

/**
 * clone is redeclared to return Player2.
 */
public interface Player2 extends Cloneable{

    void prepare();

    void execute();
    boolean pause();

    boolean resume();
    Player2 clone();

    void setVolume(float volume);

    void setMuted(boolean muted);

    void goBack();

    /** Marks the current action as already playing (true) or due to start on the next play (false). */
    void setPlaying(boolean playing);
    void start15();
    //工厂
    interface PlayerFactory{
        Player2 create(PlaySource config);
    }
}
