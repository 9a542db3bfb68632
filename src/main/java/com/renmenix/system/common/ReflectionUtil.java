/*
 * Checks whether a Class belongs to a boolean, numeric, character, String or date type, and turns
 * a string into a value of that type so a one-parameter method can be called by reflection. Each
 * isX test loads its wrapper class into a shared static field on first use, then compares the
 * given class with the wrapper and its primitive. createTypeObject runs these tests in a fixed
 * order to parse a string. executeMethod first adjusts its argument's text, then converts it
 * through createTypeObject and invokes the method. getSetMethod builds the setter name for a
 * property.
 */
package com.renmenix.system.common;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;

public class ReflectionUtil {
    /**
     * Each field is filled lazily by its matching test and reused afterwards; a failed load is
     * rethrown as NoClassDefFoundError.
     */
    static Class booleanClass;
    static Class byteClass;
    static Class shortClass;
    static Class characterClass;
    static Class integerClass;
    static Class longClass;
    static Class floatClass;
    static Class doubleClass;
    static Class dateClass;
    static Class timestampClass;
    static Class stringClass;

    public static boolean isBoolean(Class c) {
        if (booleanClass == null) {
            try {
                booleanClass = Class.forName("java.lang.Boolean");
            } catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }
        }
        // Every test calls c.equals, so a null c throws NullPointerException in each of them.
        if (c.equals(booleanClass) || c.equals(Boolean.TYPE) ||
            c.equals(boolean.class)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isByte(Class c) {
        if (byteClass == null) {
            try {
                byteClass = Class.forName("java.lang.Byte");
            } catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }
        }
        if (c.equals(byteClass) || c.equals(Byte.TYPE) ||
            c.equals(byte.class)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isShort(Class c) {
        if (shortClass == null) {
            try {
                shortClass = Class.forName("java.lang.Short");
            } catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }
        }
        if (c.equals(shortClass) || c.equals(Short.TYPE) ||
            c.equals(short.class)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isChar(Class c) {
        if (characterClass == null) {
            try {
                characterClass = Class.forName("java.lang.Character");
            } catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }
        }
        if (c.equals(characterClass) || c.equals(Character.TYPE) ||
            c.equals(char.class)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isInteger(Class c) {
        if (integerClass == null) {
            try {
                integerClass = Class.forName("java.lang.Integer");
            } catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }
        }
        if (c.equals(integerClass) || c.equals(Integer.TYPE) ||
            c.equals(int.class)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isLong(Class c) {
        if (longClass == null) {
            try {
                longClass = Class.forName("java.lang.Long");
            } catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }
        }
        if (c.equals(longClass) || c.equals(Long.TYPE) ||
            c.equals(long.class)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isFloat(Class c) {
        if (floatClass == null) {
            try {
                floatClass = Class.forName("java.lang.Float");
            } catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }
        }
        if (c.equals(floatClass) || c.equals(Float.TYPE) ||
            c.equals(float.class)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isDouble(Class c) {
        if (doubleClass == null) {
            try {
                doubleClass = Class.forName("java.lang.Double");
            } catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }
        }
        if (c.equals(doubleClass) || c.equals(Double.TYPE) ||
            c.equals(double.class)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only Date itself or Timestamp match; any other subclass of Date gives false because the test
     * uses equals.
     */
    public static boolean isDate(Class c) {
        if (dateClass == null) {
            try {
                dateClass = Class.forName("java.util.Date");
            } catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }
        }
        if (c.equals(dateClass)) {
            return true;
        }
        if (timestampClass == null) {
            try {
                timestampClass = Class.forName("java.sql.Timestamp");
            } catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }
        }
        if (c.equals(timestampClass)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isString(Class c) {
        if (stringClass == null) {
            try {
                stringClass = Class.forName("java.lang.String");
            } catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }
        }

        return c.equals(stringClass);
    }

    /**
     * Returns Value unchanged when type is a boolean, numeric, character, String, Date or
     * Timestamp type. Returns null for a null Value or any other type; no conversion is made.
     */
    public static Object createObject(Class type, Object Value) {
        try {
            if (Value == null)
                return null;

            if (isBoolean(type)) {
                return Value;
            } else if (isByte(type)) {
                return (Value);
            } else if (isChar(type)) {
                return (Value);
            } else if (isShort(type)) {
                return (Value);
            } else if (isInteger(type)) {
                return (Value);
            } else if (isLong(type)) {
                return (Value);
            } else if (isFloat(type)) {
                return (Value);
            } else if (isDouble(type)) {
                return (Value);

            } else if (stringClass == null) {
                try {
                    stringClass = Class.forName("java.lang.String");
                } catch (ClassNotFoundException ex) {
                    throw new NoClassDefFoundError(ex.getMessage());
                }
            }

            if (type.equals(stringClass)) {
                return Value;
            } else if (isDate(type)) {
                return  Value;
            }

            return null;
        } catch (NumberFormatException nfe) {
            return null;
        }
    }

    /**
     * Parses value into an instance of type, testing boolean, byte, char, short, int, long, float,
     * double, String, Date in that order. A number that fails to parse, such as "abc" for an int,
     * gives null through the catch, and so does an unmatched type.
     */
    public static Object createTypeObject(Class type, String value) {
        try {
            if (value == null)
                return null;

            if (isBoolean(type)) {
                // Boolean.valueOf yields true only for "true" in any letter case; any other text,
                // "yes" included, yields false.
                return Boolean.valueOf(value);
            } else if (isByte(type)) {
                return Byte.valueOf(value);
            } else if (isChar(type)) {
                // Only the first character is kept, so "abc" gives 'a'; an empty string throws
                // ArrayIndexOutOfBoundsException, which the catch below does not cover.
                char[] chars = value.toCharArray();
                return new Character(chars[0]);
            } else if (isShort(type)) {
                return Short.valueOf(value);
            } else if (isInteger(type)) {
                return Integer.valueOf(value);
            } else if (isLong(type)) {
                return Long.valueOf(value);
            } else if (isFloat(type)) {
                return Float.valueOf(value);
            } else if (isDouble(type)) {
                return Double.valueOf(value);

            } else if (stringClass == null) {
                try {
                    stringClass = Class.forName("java.lang.String");
                } catch (ClassNotFoundException ex) {
                    throw new NoClassDefFoundError(ex.getMessage());
                }
            }

            if (type.equals(stringClass)) {
                return value;
            } else if (isDate(type)) {
                // The text is returned as is, not parsed into a date.
                return  value;
            }

            return null;
        } catch (NumberFormatException nfe) {
            return null;
        }
    }

    /**
     * Upper-cases the first character and prefixes "set", so "name" gives "setName"; an empty pro
     * throws StringIndexOutOfBoundsException from charAt.
     */
    public static String getSetMethod(String pro){
      char   fa   = Character.toUpperCase(pro.charAt(0)); //首字母转大写
      String offSet = pro.substring(1);
      StringBuffer stBuf = new StringBuffer("set");
      stBuf.append(fa);
      stBuf.append(offSet);
      return stBuf.toString();
    }

    /**
     * BigDecimal.valueOf uses the shortest decimal form of the double, with trailing zeros
     * stripped: 1.0 gives "1" and 0.1 gives "0.1". A null dValue throws on unboxing.
     */
    public static String doubleToString(Double dValue) {
    	return BigDecimal.valueOf(dValue).stripTrailingZeros().toPlainString();
    }

     /**
      * Calls a one-parameter method on instance with args[0], converted through its text to the
      * first parameter type. Returns true once invoke completes; IllegalArgumentException,
      * IllegalAccessException and InvocationTargetException are printed and give false. Other
      * exceptions, such as from a null args[0] or a method with no parameters, reach the caller.
      */
     public static boolean executeMethod(Object instance, Method method, Object[] args)
    {
        try {
        	String value = args[0].toString();
        	Class[] typeClass = method.getParameterTypes();
        	if (isInteger(typeClass[0])) {
        		// For an int parameter the text is cut at the first dot, truncating rather than
        		// rounding: Double 5.7 gives "5.7", then "5", then Integer 5. Text made only of
        		// dots splits to an empty array and is kept unchanged.
        		String[] temp = value.split("[.]");
        		if (temp.length > 0) value = temp[0];
        	}

        	// A Double bound for a String parameter loses its trailing zeros, so 3.0 becomes "3"
        	// rather than the "3.0" that toString gives.
        	if ( (args[0] instanceof java.lang.Double) && (isString(typeClass[0])) ) {
            	value = doubleToString((Double)args[0]);
            }


        	// Exactly one argument is passed, so a method with more parameters fails in invoke
        	// with IllegalArgumentException and the result is false.
        	Object[] values = new Object[1];
        	// A failed conversion passes null: a primitive parameter then makes invoke throw
        	// IllegalArgumentException, while a wrapper parameter receives null.
        	values[0] = createTypeObject(typeClass[0],value);
            method.invoke(instance,values);
            return true;
        } catch (IllegalArgumentException e) {
        	e.printStackTrace();
        } catch (IllegalAccessException e) {
        	e.printStackTrace();
        } catch (InvocationTargetException e) {
        	e.printStackTrace();
        }

        return false;
    }
}
