/*
 * Empty subclass of i4.a_2 with its type argument fixed to List<String>.
 */
package app.json;

import java.util.List;

class StringListTypeToken extends i4.a_2<List<String>> {
}
