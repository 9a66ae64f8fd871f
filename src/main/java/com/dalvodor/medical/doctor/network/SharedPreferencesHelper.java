/*
 * Wraps one private SharedPreferences file, storing each value by its runtime type and reading it
 * back by the type of a default value. The constructor opens the file and keeps a single Editor
 * that put, remove and clear reuse, each ending with a synchronous commit.
 */
package com.dalvodor.medical.doctor.network;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SharedPreferencesHelper {

    private SharedPreferences sharedPreferences;
    /**
     * Created once and shared by every write; each writing method commits at once, so no pending
     * edits carry over between calls.
     */
    private SharedPreferences.Editor editor;

    public SharedPreferencesHelper(Context context, String file) {
        sharedPreferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }
    /**
     * 保存数据的方法，我们需要拿到保存数据的具体类型，然后根据类型调用不同的保存方法
     *
     * @param key
     * @param object
     */
    public  void put(String key,Object object){
        if(object instanceof String){
            editor.putString(key, (String)object);
        }else if(object instanceof Integer){
            editor.putInt(key, (Integer)object);
        }else if(object instanceof Boolean){
            editor.putBoolean(key, (Boolean)object);
        }else if(object instanceof Float){
            editor.putFloat(key, (Float)object);
        }else if(object instanceof Long){
            editor.putLong(key, (Long)object);
        }else{
            // Any other type is stored as its toString text, so put("d", 1.5) stores the string
            // "1.5"; a null object fails every instanceof check and throws NullPointerException
            // here.
            editor.putString(key, object.toString());
        }
        editor.commit();
    }

    /**
     * 获取保存的数据
     * @param key
     * @param defaultObject   初始默认值
     * @return
     */
    public Object getSharedPreference(String key,Object defaultObject){
        // The default value's class picks the getter, so it must match the stored type: after
        // put("n", 5), passing 0 returns 5, while passing "" makes getString throw
        // ClassCastException.
        if(defaultObject instanceof String){
            return sharedPreferences.getString(key, (String)defaultObject);
        }else if(defaultObject instanceof Integer){
            return sharedPreferences.getInt(key, (Integer)defaultObject);
        }else if(defaultObject instanceof Boolean){
            return  sharedPreferences.getBoolean(key, (Boolean)defaultObject);
        }else if(defaultObject instanceof Float){
            return  sharedPreferences.getFloat(key, (Float)defaultObject);
        }else if(defaultObject instanceof Long){
            return  sharedPreferences.getLong(key, (Long)defaultObject);
        }else {
            // A null or unlisted default reads a string with null as fallback, which is how values
            // stored through toString in put come back.
            return sharedPreferences.getString(key,null);
        }

    }

    /**
     * 移除数据
     * @param key
     */
    public  void remove(String key){
        editor.remove(key);
        editor.commit();
    }

    /**
     * 清除所有内容
     */
    public  void clear() {
        editor.clear();
        editor.commit();
    }

    /**
     * 查询某个key是否已经存在
     * @param key
     * @return
     */
    public  Boolean contain(String key){
        return sharedPreferences.contains(key);
    }

    /**
     * 返回所有的键值对
     * @return
     */
    public  Map<String,?> getAll(){
        return sharedPreferences.getAll();
    }
}
