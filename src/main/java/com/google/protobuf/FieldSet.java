/*
 * Keeps protobuf field values in an a2_2 map keyed by f0_2 descriptors, checks each value's Java
 * class before storing it, and computes the size of and writes single values for each field type.
 * setField checks a value and then stores it. makeImmutable freezes nested i0_2 values, wraps
 * repeated lists and the map's backing maps, and sets flags so that later calls do nothing. clone
 * rebuilds a mutable copy through setField, and equals and hashCode defer to the map.
 * computeElementSize and writeElement switch on the same type ordinals and apply the same casts to
 * the value.
 */
package com.google.protobuf;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class FieldSet {
    /**
     * Set only by makeImmutable and never cleared; once it is true, makeImmutable returns at once.
     */
    public boolean isImmutable;
    /**
     * The reference is final, but the contents change through setField until makeImmutable freezes
     * them.
     */
    public final a2_2 fields;

    static {
        new FieldSet(0);
    }

    /**
     * Builds a set over a2_2(0) that is frozen before the constructor returns; the second
     * makeImmutable call returns early because isImmutable is already true.
     */
    public FieldSet(int i) {
        a2_2 fieldMap = new a2_2(0);
        this.fields = fieldMap;
        makeImmutable();
        makeImmutable();
    }

    /**
     * Returns the byte count for one value: the result of CodedOutputStream.c for the number,
     * doubled for GROUP, plus a payload size chosen by the ordinal. Fixed-width ordinals add a
     * constant: 8 for Double and for Long at 5 and 15, 4 for Float and for Integer at 6 and 14,
     * and 1 for Boolean. The getClass calls there only force the cast, so a value of the wrong
     * class throws ClassCastException and a null value throws NullPointerException.
     */
    public static int computeElementSize(y2_2 fieldType, int number, Object obj) {
        int computeTagSize = CodedOutputStream.c(number);
        // Groups are written with a start and an end tag
        if (fieldType == y2_2.GROUP) {
            computeTagSize *= 2;
        }
        switch (fieldType.ordinal()) {
            case 0:
                ((Double) obj).getClass();
                return 8 + computeTagSize;
            case 1:
                ((Float) obj).getClass();
                return 4 + computeTagSize;
            case 2:
                return computeTagSize + CodedOutputStream.e(((Long) obj).longValue());
            case 3:
                return computeTagSize + CodedOutputStream.e(((Long) obj).longValue());
            case 4:
                return computeTagSize + CodedOutputStream.a(((Integer) obj).intValue());
            case 5:
                ((Long) obj).getClass();
                return 8 + computeTagSize;
            case 6:
                ((Integer) obj).getClass();
                return 4 + computeTagSize;
            case 7:
                ((Boolean) obj).getClass();
                return 1 + computeTagSize;
            case 8:
                // A ByteString counts its size twice over, once as the bytes and once through d,
                // so a 5-byte ByteString adds 5 + d(5) to the tag part; any other value is cast to
                // String.
                if (obj instanceof ByteString) {
                    int size = ((ByteString) obj).size();
                    return computeTagSize + CodedOutputStream.d(size) + size;
                }
                return computeTagSize + CodedOutputStream.b((String) obj);
            // Ordinal 9 adds the message size with no length part, while ordinal 10 adds d of the
            // size before it, the same split that writeElement makes between writeTo and t.
            case 9:
                MessageLite messageLite = (MessageLite) obj;
                return messageLite.getSerializedSize() + computeTagSize;
            case 10:
                MessageLite messageLite2 = (MessageLite) obj;
                int serializedSize = messageLite2.getSerializedSize();
                return computeTagSize + CodedOutputStream.d(serializedSize) + serializedSize;
            case 11:
                // Accepts ByteString or byte[], the two classes verifyType allows; both are sized
                // as d of the length plus the bytes.
                if (obj instanceof ByteString) {
                    int size2 = ((ByteString) obj).size();
                    return computeTagSize + CodedOutputStream.d(size2) + size2;
                }
                int length = ((byte[]) obj).length;
                return computeTagSize + CodedOutputStream.d(length) + length;
            case 12:
                return computeTagSize + CodedOutputStream.d(((Integer) obj).intValue());
            case 13:
                // An m0_2 value is sized by its getNumber, so it takes the same space as a plain
                // Integer holding that number.
                if (obj instanceof m0_2) {
                    return computeTagSize + CodedOutputStream.a(((m0_2) obj).getNumber());
                }
                return computeTagSize + CodedOutputStream.a(((Integer) obj).intValue());
            case 14:
                ((Integer) obj).getClass();
                return 4 + computeTagSize;
            case 15:
                ((Long) obj).getClass();
                return 8 + computeTagSize;
            case 16:
                // Zigzag mapping: (v >> 31) ^ (v << 1) turns -1 into 1 and 1 into 2, so small
                // negative numbers stay small before d is applied.
                int intValue = ((Integer) obj).intValue();
                return computeTagSize + CodedOutputStream.d((intValue >> 31) ^ (intValue << 1));
            case 17:
                long longValue = ((Long) obj).longValue();
                return computeTagSize + CodedOutputStream.e((longValue >> 63) ^ (longValue << 1));
            // Reached only for an ordinal outside 0 to 17; the 0 comes after the n_2.i call.
            default:
                com.google.firebase.inappmessaging.internal.n_2.i("There is no way to get here, but the compiler thinks otherwise.");
                return 0;
        }
    }

    /**
     * Groups the check by the ordinal of i.h. obj.getClass() throws NullPointerException for null
     * before any check is made. Ordinal 6 accepts ByteString or byte[], ordinal 7 accepts Integer
     * or m0_2, and an ordinal past 8 leaves isValid false. On a mismatch, n_2.r receives the
     * descriptor's h, i.h and the value's class name.
     */
    public static void verifyType(f0_2 fieldDescriptorLite, Object obj) {
        y2_2 fieldType = fieldDescriptorLite.i;
        obj.getClass();
        boolean isValid = false;
        switch (fieldType.h.ordinal()) {
            case 0:
                isValid = obj instanceof Integer;
                break;
            case 1:
                isValid = obj instanceof Long;
                break;
            case 2:
                isValid = obj instanceof Float;
                break;
            case 3:
                isValid = obj instanceof Double;
                break;
            case 4:
                isValid = obj instanceof Boolean;
                break;
            case 5:
                isValid = obj instanceof String;
                break;
            case 6:
                isValid = obj instanceof ByteString;
                if (!isValid) {
                    isValid = obj instanceof byte[];
                    break;
                } else {
                    break;
                }
            case 7:
                isValid = obj instanceof Integer;
                if (!isValid) {
                    isValid = obj instanceof m0_2;
                    break;
                } else {
                    break;
                }
            case 8:
                isValid = obj instanceof MessageLite;
                break;
        }
        if (!isValid) {
            com.google.firebase.inappmessaging.internal.n_2.r("Wrong object type used with protocol message reflection.\nField number: %d, field java type: %s, value type: %s\n", new Object[]{fieldDescriptorLite.h, fieldDescriptorLite.i.h, obj.getClass().getName()});
        }
    }

    /**
     * GROUP writes the message between w(number, 3) and w(number, 4) and returns before the
     * switch. Every other type first writes w(number, fieldType.i) and then the payload chosen by
     * the ordinal, using the same casts as computeElementSize.
     */
    public static void writeElement(CodedOutputStream codedOutputStream, y2_2 fieldType, int number, Object obj) throws IOException {
        if (fieldType == y2_2.GROUP) {
            MessageLite messageLite = (MessageLite) obj;
            codedOutputStream.w(number, 3);
            messageLite.writeTo(codedOutputStream);
            codedOutputStream.w(number, 4);
            return;
        }
        codedOutputStream.w(number, fieldType.i);
        switch (fieldType.ordinal()) {
            case 0:
                // The raw bit conversion keeps NaN payload bits as they are instead of collapsing
                // them to the canonical NaN.
                codedOutputStream.o(Double.doubleToRawLongBits(((Double) obj).doubleValue()));
                return;
            case 1:
                codedOutputStream.m(Float.floatToRawIntBits(((Float) obj).floatValue()));
                return;
            case 2:
                codedOutputStream.A(((Long) obj).longValue());
                return;
            case 3:
                codedOutputStream.A(((Long) obj).longValue());
                return;
            case 4:
                codedOutputStream.q(((Integer) obj).intValue());
                return;
            case 5:
                codedOutputStream.o(((Long) obj).longValue());
                return;
            case 6:
                codedOutputStream.m(((Integer) obj).intValue());
                return;
            case 7:
                // A boolean takes one byte, 1 or 0, which is the 1 added by computeElementSize.
                codedOutputStream.g(((Boolean) obj).booleanValue() ? (byte) 1 : (byte) 0);
                return;
            case 8:
                if (obj instanceof ByteString) {
                    codedOutputStream.k((ByteString) obj);
                    return;
                } else {
                    codedOutputStream.v((String) obj);
                    return;
                }
            case 9:
                ((MessageLite) obj).writeTo(codedOutputStream);
                return;
            case 10:
                codedOutputStream.t((MessageLite) obj);
                return;
            case 11:
                if (obj instanceof ByteString) {
                    codedOutputStream.k((ByteString) obj);
                    return;
                }
                byte[] bArr = (byte[]) obj;
                // The whole array is written, with its length as the count.
                codedOutputStream.i(bArr, bArr.length);
                return;
            case 12:
                codedOutputStream.y(((Integer) obj).intValue());
                return;
            case 13:
                if (obj instanceof m0_2) {
                    codedOutputStream.q(((m0_2) obj).getNumber());
                    return;
                } else {
                    codedOutputStream.q(((Integer) obj).intValue());
                    return;
                }
            case 14:
                codedOutputStream.m(((Integer) obj).intValue());
                return;
            case 15:
                codedOutputStream.o(((Long) obj).longValue());
                return;
            case 16:
                int intValue = ((Integer) obj).intValue();
                // Same zigzag as the size path, with the shifts in the other order; xor is
                // order-free, so -2 becomes 3 on both paths.
                codedOutputStream.y((intValue << 1) ^ (intValue >> 31));
                return;
            case 17:
                long longValue = ((Long) obj).longValue();
                codedOutputStream.A((longValue << 1) ^ (longValue >> 63));
                return;
            // An unknown ordinal leaves only the tag written.
            default:
                return;
        }
    }

    public final void makeImmutable() {
        if (this.isImmutable) {
            return;
        }
        for (int i = 0; i < this.fields.i.size(); i++) {
            Map.Entry entryAt = this.fields.d(i);
            if (entryAt.getValue() instanceof i0_2) {
                ((i0_2) entryAt.getValue()).makeImmutable();
            }
        }
        a2_2 fieldMap = this.fields;
        // Lists are wrapped only while k is false, both in the indexed entries and in those from
        // e; j marks the descriptors whose values setField requires to be a List.
        if (!fieldMap.k) {
            for (int i2 = 0; i2 < fieldMap.i.size(); i2++) {
                Map.Entry entryAt2 = fieldMap.d(i2);
                if (((f0_2) entryAt2.getKey()).j) {
                    entryAt2.setValue(Collections.unmodifiableList((List) entryAt2.getValue()));
                }
            }
            for (Map.Entry entry : (Iterable<Map.Entry>) fieldMap.e()) {
                if (((f0_2) entry.getKey()).j) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
        }
        a2_2 fieldMap2 = this.fields;
        if (!fieldMap2.k) {
            // An empty map is replaced by Collections.emptyMap(); a non-empty one is wrapped, so
            // the view still reads through to that same map object.
            fieldMap2.j = fieldMap2.j.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(fieldMap2.j);
            fieldMap2.m = fieldMap2.m.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(fieldMap2.m);
            fieldMap2.k = true;
        }
        this.isImmutable = true;
    }

    /**
     * When j is set, the value must be a List: it is copied into a new ArrayList and each element
     * is checked, so later changes to the caller's list do not reach the stored value. Any other
     * descriptor has its single value checked. The value is then stored through g.
     */
    public final void setField(f0_2 fieldDescriptorLite, Object obj) {
        if (fieldDescriptorLite.j) {
            if (obj instanceof List) {
                ArrayList arrayList = new ArrayList();
                arrayList.addAll((List) obj);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    verifyType(fieldDescriptorLite, arrayList.get(i));
                }
                obj = arrayList;
            } else {
                // A non-List value for a j descriptor goes to n_2.t, and the return keeps it from
                // being stored if that call comes back.
                com.google.firebase.inappmessaging.internal.n_2.t("Wrong object type used with protocol message reflection.");
                return;
            }
        } else {
            verifyType(fieldDescriptorLite, obj);
        }
        this.fields.g(fieldDescriptorLite, obj);
    }

    @Override
    public final Object clone() {
        // The copy starts mutable, built by the no-argument constructor, whatever the state of
        // this set.
        FieldSet fieldSet = new FieldSet();
        for (int i = 0; i < this.fields.i.size(); i++) {
            Map.Entry entryAt = this.fields.d(i);
            // Going through setField copies each repeated list and checks types again; other
            // values, messages included, are shared with the original.
            fieldSet.setField((f0_2) entryAt.getKey(), entryAt.getValue());
        }
        // Entries from e are copied as well, so the clone holds both parts of the map.
        for (Map.Entry entry : (Iterable<Map.Entry>) this.fields.e()) {
            fieldSet.setField((f0_2) entry.getKey(), entry.getValue());
        }
        return fieldSet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldSet)) {
            return false;
        }
        // Equality and hashCode depend only on the map, not on isImmutable, so a frozen set and
        // its mutable clone compare as the maps do.
        return this.fields.equals(((FieldSet) obj).fields);
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }

    public FieldSet() {
        a2_2 fieldMap = new a2_2(16);
        this.fields = fieldMap;
    }
}
