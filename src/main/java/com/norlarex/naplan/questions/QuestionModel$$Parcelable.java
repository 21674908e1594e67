/*
 * Writes a QuestionModel into an Android Parcel and reads it back through Parceler's wrapper.
 * write and read handle the fields in one fixed order that must stay the same in both. An
 * IdentityCollection gives each object an int key: the first occurrence writes the key and then
 * every field, and a repeat writes only the key, so the reader rebuilds shared references as one
 * object. writeToParcel and CREATOR each start a fresh collection per parcel.
 */
package com.norlarex.naplan.questions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class QuestionModel$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<QuestionModel> {
    private QuestionModel questionModel;

    public QuestionModel$$Parcelable(QuestionModel questionModel) {
        this.questionModel = questionModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(questionModel, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(QuestionModel questionModel, Parcel parcel, int flags, org.parceler.IdentityCollection identitySet) {
        // getKey returns -1 for an object not yet written into this parcel.
        int identity = identitySet.getKey(questionModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitySet.put(questionModel));
            // options is written as its size, or -1 for null, then a flag per element followed by
            // the value when the flag is 1. Example: [4, null] becomes 2, 1, 4, -1.
            if (questionModel.options == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(questionModel.options.size());
                for (Integer integer : questionModel.options) {
                    if (integer == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(integer);
                    }
                }
            }
            // The order of these writes is arbitrary but binding. If read does not take the fields
            // in the same order, values land in the wrong fields with no error.
            parcel.writeInt(questionModel.number3);
            parcel.writeInt(questionModel.number4);
            parcel.writeLong(questionModel.testId);
            parcel.writeInt(questionModel.number1);
            parcel.writeInt(questionModel.realAnswer);
            parcel.writeInt(questionModel.givenAnswer);
            parcel.writeLong(questionModel.id);
            parcel.writeInt(questionModel.number2);
            QuestionPattern questionPattern = questionModel.questionPattern;
            // The pattern travels as its constant name, and a null pattern as a null string.
            parcel.writeString(questionPattern == null ? null : questionPattern.name());
        }
    }

    @Override
    public QuestionModel getParcel() {
        return questionModel;
    }

    public static QuestionModel read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key already in the map is a repeat. A key that is still reserved means the object is
        // still being built, which only happens when reading it loops back to itself.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (QuestionModel) identityMap.get(identity);
        } else {
            QuestionModel questionModel;
            QuestionPattern questionPattern = null;

            // The reserved token is replaced by the new object before its fields are read, so a
            // nested reference back to it resolves to this instance.
            int token = identityMap.reserve();

            questionModel = new QuestionModel();

            identityMap.put(token, questionModel);
            int size = parcel.readInt();
            List<Integer> list;
            if (size < 0) {
                list = null;
            } else {
                list = new ArrayList<Integer>(size);
                for (int i = 0; i < size; i++) {
                    // The first readInt is the presence flag. The second, taken only when the flag
                    // is not negative, is the value, matching the 1-then-value or -1 written for
                    // each element.
                    list.add((parcel.readInt() < 0 ? null : parcel.readInt()));
                }
            }
            questionModel.options = list;
            questionModel.number3 = parcel.readInt();
            questionModel.number4 = parcel.readInt();
            questionModel.testId = parcel.readLong();
            questionModel.number1 = parcel.readInt();
            questionModel.realAnswer = parcel.readInt();
            questionModel.givenAnswer = parcel.readInt();
            questionModel.id = parcel.readLong();
            questionModel.number2 = parcel.readInt();
            String name = parcel.readString();
            // Enum.valueOf throws IllegalArgumentException for a name that is not a
            // QuestionPattern constant.
            questionModel.questionPattern = (name == null ? questionPattern : (QuestionPattern) Enum.valueOf(QuestionPattern.class, name));
            // Also stores the object under the key that write used, so later repeats of that key
            // in this parcel return the same instance.
            identityMap.put(identity, questionModel);
            return questionModel;
        }
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<QuestionModel$$Parcelable> CREATOR = new Parcelable.Creator<QuestionModel$$Parcelable>() {
        @Override
        public QuestionModel$$Parcelable[] newArray(int size) {
            return new QuestionModel$$Parcelable[size];
        }

        @Override
        public QuestionModel$$Parcelable createFromParcel(Parcel parcel) {
            return new QuestionModel$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }
    };
}
