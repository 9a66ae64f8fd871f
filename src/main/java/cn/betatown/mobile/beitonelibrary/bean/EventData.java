package cn.betatown.mobile.beitonelibrary.bean;

/** An EventBus event: a code, and the data that goes with it. */
public class EventData<T> {

    public int CODE;
    public T DATA;

    public EventData(int code) {
        this.CODE = code;
    }

    public EventData(int code, T data) {
        this.CODE = code;
        this.DATA = data;
    }
}
