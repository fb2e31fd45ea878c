/*
 * Decodes hex text two digits per character, ignoring an odd trailing digit: "414" gives "A"; a
 * non-hex pair throws NumberFormatException.
 */
package app.date;

public class HexUtil {

    public static String hexToString(String hex){

        StringBuilder sb = new StringBuilder();

        for( int i=0; i<hex.length()-1; i+=2 ){

            String output = hex.substring(i, (i + 2));

            int decimal = Integer.parseInt(output, 16); //十六进制转十进制
            sb.append((char)decimal);
        }

        return sb.toString();
    }
}
