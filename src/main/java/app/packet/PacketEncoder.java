/*
 * Turns an object's annotated fields into a hex packet string. collectFields reflects over the
 * declared fields, turns each String, int or list field into hex text and stores FieldEntry
 * records in one map keyed by index, recursing into list elements with the same map. encode then
 * joins the texts in map order, may patch the second byte with the total length, and appends a
 * two-byte CRC-16 of everything before it.
 */
package app.packet;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import app.annotation.PacketField;

public class PacketEncoder {
    public static void collectFields(HashMap<Integer, FieldEntry> fields, boolean isList, Object object) {
        // Only fields declared by the object's own class are read, not those of superclasses.
        Field[] fieldsArray = object.getClass().getDeclaredFields();
        // Map size before this object's fields are added; for list elements it offsets every key
        // so elements land after the entries already collected.
        int size = fields.size();
        for (Field field : fieldsArray) {
            // A fresh entry is made even for fields without the annotation; such fields keep index
            // 0 and false flags, so they are still converted and stored under key 0 (or the
            // offset), replacing whatever was there.
            FieldEntry fieldEntry = new FieldEntry();
            if (!field.isAccessible()) {
                // Needed so private fields can be read by field.get below.
                field.setAccessible(true);
            }
            if (field.isAnnotationPresent(PacketField.class)) {
                //获取注解
                PacketField cmdField = field.getAnnotation(PacketField.class);
                int localIndex = cmdField.index();
                int localLen = cmdField.length();
                boolean isList1 = cmdField.isList();
                boolean isAuto = cmdField.isAuto();
                int limit = cmdField.limit();

                fieldEntry.setLength(localLen);
                fieldEntry.setIndex(localIndex);
                fieldEntry.setList(isList1);
                fieldEntry.setAuto(isAuto);
                fieldEntry.setLimit(limit);
            }

            //计算HEX值
            String text = "";
            try {
                if (String.class.isAssignableFrom(field.getType())) {
                    Object o = field.get(object);
                    // A null string is treated as empty; the annotation's length is not applied to
                    // strings, so a 16-char ASCII key gives 32 hex digits.
                    text = HexUtil.stringToHex(null == o ? "" : (String) o);
                } else if (int.class.isAssignableFrom(field.getType())) {

                    // Only primitive int matches here; an Integer field gets empty text but is
                    // still stored.
                    int value = (int) field.get(object);

                    if (fieldEntry.getLength() > 1) {
                        // Wider fields are written big-endian into length bytes; with length 4 and
                        // limit 2, 0x1234 gives 00 00 12 34 and keeps the last two, "1234".
                        byte[] array = HexUtil.intToBytes(value, fieldEntry.getLength());

                        int limit = fieldEntry.getLimit();
                        // This NumberFormatException is not one of the caught types, so it leaves
                        // encode unwrapped.
                        if (limit > array.length) throw new NumberFormatException("limit num isError! limit > length");

                        if (limit > 0) {
                            byte[] bs = new byte[limit];
                            System.arraycopy(array, array.length - limit, bs, 0, bs.length);
                            text = HexUtil.bytesToHexString(bs);
                        } else {
                            text = HexUtil.bytesToHexString(array);
                        }
                    } else {
                        // Length 0 or 1 gives one byte: rate 100 becomes "64" and header 13
                        // becomes "0D", while any value above 256 becomes "00".
                        byte b = HexUtil.toByte(value);
                        text = HexUtil.bytesToHexString(new byte[]{b});
                    }
                } else if (List.class.isAssignableFrom(field.getType())) {
                    // A null list is skipped and not stored; fields declared after it are still
                    // collected.
                    if (null == field.get(object)) continue;
                    // A raw List with no type argument is skipped, so its elements add nothing.
                    Type fc = field.getGenericType();
                    if (fc instanceof ParameterizedType) {
                        //找到列表的类型
                        Class<?> gType = (Class<?>) ((ParameterizedType) fc).getActualTypeArguments()[0];

                        //找到它的size方法
                        Class<?> listClass = field.get(object).getClass();
                        // getDeclaredMethod searches only the runtime class itself; ArrayList
                        // declares size and get, but a list class that inherits them throws
                        // NoSuchMethodException, which is rethrown as IllegalStateException.
                        Method sizeMethod = listClass.getDeclaredMethod("size");
                        int size1 = (int) sizeMethod.invoke(field.get(object));

                        //找到它的get方法
                        for (int j = 0; j < size1; j++) {
                            Method getMethod = listClass.getDeclaredMethod("get", int.class);
                            if (!getMethod.isAccessible()) {
                                getMethod.setAccessible(true);
                            }
                            Object args = getMethod.invoke(field.get(object), j);
                            // Each element is collected into the same map with isList true, so its
                            // field indices are shifted by the map size taken when that element's
                            // call began.
                            collectFields(fields, true, args);
                        }
                    }
                }
            } catch (IllegalAccessException e) {
                // Reflection failures are rethrown unchecked so no partial packet is returned.
                // The NumberFormatException from the limit check is not caught.
                throw new IllegalStateException(e);
            } catch (NoSuchMethodException e) {
                // Reflection failures are rethrown unchecked so no partial packet is returned.
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(e);
            }

            fieldEntry.setText(text);

            // List-element fields go in at their shifted key; a top-level field whose annotation
            // sets isList is not stored at all.
            if (isList) {
                fields.put(fieldEntry.getIndex() + size, fieldEntry);
            } else if (!fieldEntry.isList()) {
                fields.put(fieldEntry.getIndex(), fieldEntry);
            }

        }

    }

    /**
     * Produces uppercase hex: field texts in map order, then four hex digits of CRC. The passed
     * object is only read, never changed.
     */
    public static String encode(Object object) {
        HashMap<Integer, FieldEntry> fields = new HashMap<>();
        collectFields(fields, false, object);
        StringBuilder stringBuilder = new StringBuilder();

        boolean hasAuto = false;
        // The packet order is the map's iteration order; in the standard HashMap small Integer
        // keys sit in buckets equal to their value, so keys 0 to 4 come out ascending.
        Collection<FieldEntry> entries = fields.values();
        ArrayList<FieldEntry> fieldEntries = new ArrayList<>(entries);
        for (FieldEntry entry : fieldEntries) {
            // indexOf matches by identity, as FieldEntry does not override equals, so hasAuto is
            // set only when the second entry in iteration order, key 1 for Packet, is auto.
            if (entry.isAuto() && ((fieldEntries.indexOf(entry)) == 1)) {
                hasAuto = true;
            }

            stringBuilder.append(entry.getText());
        }

        // Chars 2 to 3 are the second byte. The count is (hex chars + 4) / 2, where 4 covers the
        // two CRC bytes still to come: 10 hex chars give 7, that is 5 body bytes plus 2 CRC bytes.
        // The 6-char check makes sure that byte exists.
        if (hasAuto && (stringBuilder.length() >= 6)) {
            int length = stringBuilder.length();
            byte b = HexUtil.toByte((length + 4) / 2);
            stringBuilder.replace(2, 4, HexUtil.bytesToHexString(new byte[]{b}));
        }


        // Runs after the length patch, so the CRC covers the patched byte. Big-endian intToBytes
        // with length 4 puts the 16-bit CRC in the last two bytes: 0xABCD gives 00 00 AB CD, and
        // the copy keeps AB CD.
        byte[] bytes = HexUtil.intToBytes(HexUtil.crc16(HexUtil.hexToBytes(stringBuilder.toString())), 4);
        byte[] res = new byte[2];
        System.arraycopy(bytes, bytes.length - res.length, res, 0, res.length);

        stringBuilder.append(HexUtil.bytesToHexString(res));

        return stringBuilder.toString();
    }
}
