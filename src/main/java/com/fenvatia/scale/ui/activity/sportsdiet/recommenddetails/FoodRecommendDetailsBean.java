/*
 * Holds one recommended food's details parsed from a JSON object: name, image URL, ids, unit,
 * calories, quantity, a nutrient record, an ingredient list and cooking steps. The JSON
 * constructor first fills the scalar fields with lookups that cannot throw. It then builds the
 * FoodIngredient, the Material list and the CookProcess list, in that order, inside one try block,
 * so a failure part way leaves the later parts null. userId always comes from UserManager, not
 * from the JSON. foodNum, foodType and createDate are set only through setters, and
 * toBatchFoodOperaString writes them together with the parsed values into a JSON fragment for one
 * batch food entry.
 */
package com.fenvatia.scale.ui.activity.sportsdiet.recommenddetails;

import com.fenvatia.haoqing.common.UserManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FoodRecommendDetailsBean implements Serializable {
    private String foodName;
    private String foodPictrueUrl;
    /**
     * Filled from the "foodIngredients" object; stays null when the input is null or that key is
     * missing.
     */
    private FoodIngredient foodIngredientses;
    /**
     * Filled from the "material" array in array order. Stays null when that array is missing, or
     * when "foodIngredients" is missing, because both are read in the same try block.
     */
    private List<Material> materials;
    /**
     * Filled from the "process" array in array order. Stays null if this array or any part read
     * before it in the try block fails.
     */
    private List<CookProcess> cookProcesses;
    /**
     * Written twice by toBatchFoodOperaString: as "foodQuantifierId" and as the id of the nested
     * foodQuantifier.
     */
    private int quantifierId;
    /**
     * Not read from JSON and 0 until setFoodType is called; toBatchFoodOperaString writes it under
     * the key "mealType".
     */
    private int foodType;
    private String foodUnit;
    /**
     * Read from the "foodId" key, separate from id, which is read from "id"; toString shows only
     * id.
     */
    private int foodId;
    private int userId;
    private int id;
    /**
     * Not parsed from JSON; stays 0 until setCreateDate is called, and is the last member of the
     * batch string.
     */
    private long createDate;
    /**
     * optDouble without a fallback gives NaN for a missing or non-numeric key, and the float cast
     * keeps NaN.
     */
    private float foodCalory;
    /**
     * Read from JSON and written as the nested foodQuantifier's "quantity" in the batch string.
     */
    private float quantity;// 数量
    /**
     * Set only through setFoodNum and 0 until then; written as the top-level "quantity" of a batch
     * entry.
     */
    private float foodNum;// 数量

    public FoodRecommendDetailsBean() {
    }

    /**
     * With null input, every field except userId keeps its default. Scalar keys are read with opt
     * lookups that never throw: optString gives "" and optInt gives 0 for a missing key.
     */
    public FoodRecommendDetailsBean(JSONObject jsonObject) {
        synchronized (this) {
            if (jsonObject != null) {
                foodName = jsonObject.optString("name");
                foodPictrueUrl = jsonObject.optString("imgUrl");
                id = jsonObject.optInt("id");
                foodId = jsonObject.optInt("foodId");
                quantifierId = jsonObject.optInt("quantifierId");
                foodUnit = jsonObject.optString("foodUnit");
                foodCalory = (float) jsonObject.optDouble("foodCalory");
                // Fractional numbers are kept, so a quantity of 1.5 is stored as 1.5. A
                // missing key gives 0.
                quantity = (float) jsonObject.optDouble("quantity", 0);
                // getJSONObject and getJSONArray throw JSONException on a missing or mistyped key,
                // which skips the rest of this block. Without "foodIngredients", all three nested
                // parts stay null. Without "material", only the ingredient record is set. Without
                // "process", the materials are kept but cookProcesses stays null.
                try {
                    JSONObject foodIngredientJson = jsonObject.getJSONObject("foodIngredients");
                    foodIngredientses = new FoodIngredient(foodIngredientJson);
                    JSONArray materialArray = jsonObject.getJSONArray("material");
                    materials = new ArrayList<>();
                    Material ingredient = null;
                    // An empty array gives an empty list, not null. An element that is not an
                    // object throws, leaving this list partly filled and cookProcesses null.
                    for (int i = 0; i < materialArray.length(); i++) {
                        ingredient = new Material();
                        foodIngredientJson = materialArray.getJSONObject(i);
                        ingredient.setName(foodIngredientJson.optString("name"));
                        ingredient.setUnit(foodIngredientJson.optString("unit"));
                        materials.add(ingredient);
                    }
                    // The same local variables are reused for the process array and its elements.
                    materialArray = jsonObject.getJSONArray("process");
                    cookProcesses = new ArrayList<>();
                    CookProcess cookProces = null;
                    for (int i = 0; i < materialArray.length(); i++) {
                        foodIngredientJson = materialArray.getJSONObject(i);
                        // CookProcess is an inner class, so each step created here holds a
                        // reference to this bean.
                        cookProces = new CookProcess(foodIngredientJson);
                        cookProcesses.add(cookProces);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs outside the null check, so userId is set from UserManager even for null JSON; no
        // "userId" key is ever read.
        userId = UserManager.getInstance().getUserId();
    }

    public List<CookProcess> getCookProcesses() {
        return cookProcesses;
    }

    public long getCreateDate() {
        return createDate;
    }

    public float getFoodCalory() {
        return foodCalory;
    }

    public int getFoodId() {
        return foodId;
    }

    public FoodIngredient getFoodIngredientses() {
        return foodIngredientses;
    }

    public String getFoodName() {
        return foodName;
    }

    public float getFoodNum() {
        return foodNum;
    }

    public String getFoodPictrueUrl() {
        return foodPictrueUrl;
    }

    public int getFoodType() {
        return foodType;
    }

    public String getFoodUnit() {
        return foodUnit;
    }

    public int getId() {
        return id;
    }

    /**
     * Same list as getMaterials; setMaterial and setMaterials likewise assign the one materials
     * field.
     */
    public List<FoodRecommendDetailsBean.Material> getMaterial() {
        return materials;
    }

    public List<Material> getMaterials() {
        return materials;
    }

    public int getQuantifierId() {
        return quantifierId;
    }

    public float getQuantity() {
        return quantity;
    }

    public int getUserId() {
        return userId;
    }

    public void setCookProcesses(List<CookProcess> cookProcesses) {
        this.cookProcesses = cookProcesses;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setFoodCalory(float foodCalory) {
        this.foodCalory = foodCalory;
    }

    public void setFoodId(int foodId) {
        this.foodId = foodId;
    }

    public void setFoodIngredientses(FoodIngredient foodIngredientses) {
        this.foodIngredientses = foodIngredientses;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public void setFoodNum(float foodNum) {
        this.foodNum = foodNum;
    }

    public void setFoodPictrueUrl(String foodPictrueUrl) {
        this.foodPictrueUrl = foodPictrueUrl;
    }

    public void setFoodType(int foodType) {
        this.foodType = foodType;
    }

    public void setFoodUnit(String foodUnit) {
        this.foodUnit = foodUnit;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaterial(List<Material> materials) {
        this.materials = materials;
    }

    public void setMaterials(List<Material> materials) {
        this.materials = materials;
    }

    public void setQuantifierId(int quantifierId) {
        this.quantifierId = quantifierId;
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    // JSON fields of one batch food entry, without the enclosing braces
    public String toBatchFoodOperaString() {
        // The top-level "quantity" comes from foodNum and "mealType" from foodType. The nested
        // foodQuantifier carries quantity and a fixed quantifier text, whatever quantifierId is.
        // Floats print in Java form. For example, foodId 12, quantifierId 3, foodNum 1.5 and
        // foodType 2 give text that starts "foodId":12, "foodQuantifierId":3, "quantity":1.5,
        // "mealType":2, and an unset foodNum prints as 0.0.
        String foodString =
                "\"foodId\":" + foodId + ", \"foodQuantifierId\":" + quantifierId + ", \"quantity\":" + foodNum + ", \"mealType\":" + foodType +
                        ", \"userId\":" + userId + ", \"calory\":" + foodCalory +
                        ", \"food\":{\"calory\":" + foodCalory + ", \"id\":" + foodId + ", \"name\":\"" + foodName + "\", \"unit\":\"" + foodUnit + "\"}" +
                        ", \"foodQuantifier\":{\"id\":" + quantifierId + ", \"quantifier\":\"人份\", \"quantity\":" + quantity + "}" +
                        ", \"createDate\":" + createDate;
        return foodString;
    }

    @Override
    public String toString() {
        // Shows only the name, image URL, nested parts and id; the other ids, the calories,
        // quantities, unit, meal type and date are left out.
        return "FoodRecommendDetailsBean{" +
                "foodName='" + foodName + '\'' +
                ", foodPictrueUrl='" + foodPictrueUrl + '\'' +
                ", foodIngredientses=" + foodIngredientses +
                ", materials=" + materials +
                ", cookProcesses=" + cookProcesses +
                ", id=" + id +
                '}';
    }

    /**
     * One cooking step. As a non-static inner class, each instance keeps a reference to its
     * enclosing bean; Java serialization writes that bean along with the step, and a step can only
     * be created through an existing bean.
     */
    public class CookProcess implements Serializable {
        private String process;
        /**
         * Kept as the raw string from "order"; the list is never sorted by it, so steps stay in
         * JSON array order.
         */
        private String order;

        /**
         * Null input leaves both fields null; a missing key gives "".
         */
        public CookProcess(JSONObject jsonObject) {
            synchronized (this) {
                if (jsonObject != null) {
                    order = jsonObject.optString("order");
                    process = jsonObject.optString("process");
                }
            }
        }

        public String getOrder() {
            return order;
        }

        public String getProcess() {
            return process;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public void setProcess(String process) {
            this.process = process;
        }

        @Override
        public String toString() {
            return "CookProcess{" +
                    "process='" + process + '\'' +
                    ", order='" + order + '\'' +
                    '}';
        }
    }

    /**
     * A static nested class, so it needs no enclosing bean. It has no JSON constructor; the outer
     * constructor fills it through its setters with the element's name and unit.
     */
    public static class Material implements Serializable {
        private String unit;
        private String name;

        public String getName() {
            return name;
        }

        public String getUnit() {
            return unit;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        @Override
        public String toString() {
            return "Material{" +
                    "unit='" + unit + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * Nutrient values of the food, all stored as doubles; the no-argument constructor leaves every
     * value at 0.
     */
    public static class FoodIngredient implements Serializable {
        private double    calory;
        private double    protein;
        private double    fat;
        private double    carbohydrate;
        private double    fiberDietary;
        private double    vitaminA;
        private double    vitaminC;
        private double    vitaminE;
        private double    carotene;
        private double    thiamine;
        private double    lactoflavin;
        private double    niacin;
        private double    cholesterol;
        private double    magnesium;
        private double    calcium;
        private double    iron;
        private double    zinc;
        private double    copper;
        private double    manganese;
        private double    kalium;
        private double    phosphor;
        private double    natrium;
        private double    selenium;

        public FoodIngredient() {
        }

        /**
         * Each value is read with optDouble without a fallback, so a missing or non-numeric key
         * gives NaN rather than 0; a null object leaves every value at 0.
         */
        public FoodIngredient(JSONObject jsonObject) {
            synchronized (this) {
                if (jsonObject != null) {
                    calory = jsonObject.optDouble("calory");
                    protein = jsonObject.optDouble("protein");
                    fat = jsonObject.optDouble("fat");
                    carbohydrate = jsonObject.optDouble("carbohydrate");
                    fiberDietary = jsonObject.optDouble("fiberDietary");
                    vitaminA = jsonObject.optDouble("vitaminA");
                    vitaminC = jsonObject.optDouble("vitaminC");
                    vitaminE = jsonObject.optDouble("vitaminE");
                    carotene = jsonObject.optDouble("carotene");
                    thiamine = jsonObject.optDouble("thiamine");
                    lactoflavin = jsonObject.optDouble("lactoflavin");// 核黄素
                    niacin = jsonObject.optDouble("niacin");
                    cholesterol = jsonObject.optDouble("cholesterol");
                    magnesium = jsonObject.optDouble("magnesium");
                    calcium = jsonObject.optDouble("calcium");
                    iron = jsonObject.optDouble("iron");
                    zinc = jsonObject.optDouble("zinc");
                    copper = jsonObject.optDouble("copper");
                    manganese = jsonObject.optDouble("manganese");
                    kalium = jsonObject.optDouble("kalium");
                    phosphor = jsonObject.optDouble("phosphor");
                    natrium = jsonObject.optDouble("natrium");
                    selenium = jsonObject.optDouble("selenium");
                }
            }
        }

        public double getCalcium() {
            return calcium;
        }

        public double getCalory() {
            return calory;
        }

        public double getCarbohydrate() {
            return carbohydrate;
        }

        public double getCarotene() {
            return carotene;
        }

        public double getCholesterol() {
            return cholesterol;
        }

        public double getCopper() {
            return copper;
        }

        public double getFat() {
            return fat;
        }

        public double getFiberDietary() {
            return fiberDietary;
        }

        public double getIron() {
            return iron;
        }

        public double getKalium() {
            return kalium;
        }

        public double getLactoflavin() {
            return lactoflavin;
        }

        public double getMagnesium() {
            return magnesium;
        }

        public double getManganese() {
            return manganese;
        }

        public double getNatrium() {
            return natrium;
        }

        public double getNiacin() {
            return niacin;
        }

        public double getPhosphor() {
            return phosphor;
        }

        public double getProtein() {
            return protein;
        }

        public double getSelenium() {
            return selenium;
        }

        public double getThiamine() {
            return thiamine;
        }

        public double getVitaminA() {
            return vitaminA;
        }

        public double getVitaminC() {
            return vitaminC;
        }

        public double getVitaminE() {
            return vitaminE;
        }

        public double getZinc() {
            return zinc;
        }

        public void setCalcium(double calcium) {
            this.calcium = calcium;
        }

        public void setCalory(double calory) {
            this.calory = calory;
        }

        public void setCarbohydrate(double carbohydrate) {
            this.carbohydrate = carbohydrate;
        }

        public void setCarotene(double carotene) {
            this.carotene = carotene;
        }

        public void setCholesterol(double cholesterol) {
            this.cholesterol = cholesterol;
        }

        public void setCopper(double copper) {
            this.copper = copper;
        }

        public void setFat(double fat) {
            this.fat = fat;
        }

        public void setFiberDietary(double fiberDietary) {
            this.fiberDietary = fiberDietary;
        }

        public void setIron(double iron) {
            this.iron = iron;
        }

        public void setKalium(double kalium) {
            this.kalium = kalium;
        }

        public void setLactoflavin(double lactoflavin) {
            this.lactoflavin = lactoflavin;
        }

        public void setMagnesium(double magnesium) {
            this.magnesium = magnesium;
        }

        public void setManganese(double manganese) {
            this.manganese = manganese;
        }

        public void setNatrium(double natrium) {
            this.natrium = natrium;
        }

        public void setNiacin(double niacin) {
            this.niacin = niacin;
        }

        public void setPhosphor(double phosphor) {
            this.phosphor = phosphor;
        }

        public void setProtein(double protein) {
            this.protein = protein;
        }

        public void setSelenium(double selenium) {
            this.selenium = selenium;
        }

        public void setThiamine(double thiamine) {
            this.thiamine = thiamine;
        }

        public void setVitaminA(double vitaminA) {
            this.vitaminA = vitaminA;
        }

        public void setVitaminC(double vitaminC) {
            this.vitaminC = vitaminC;
        }

        public void setVitaminE(double vitaminE) {
            this.vitaminE = vitaminE;
        }

        public void setZinc(double zinc) {
            this.zinc = zinc;
        }

        @Override
        public String toString() {
            // Prints every nutrient field in declaration order; values that were missing in the
            // JSON show as NaN.
            return "FoodIngredient{" +
                    "calory=" + calory +
                    ", protein=" + protein +
                    ", fat=" + fat +
                    ", carbohydrate=" + carbohydrate +
                    ", fiberDietary=" + fiberDietary +
                    ", vitaminA=" + vitaminA +
                    ", vitaminC=" + vitaminC +
                    ", vitaminE=" + vitaminE +
                    ", carotene=" + carotene +
                    ", thiamine=" + thiamine +
                    ", lactoflavin=" + lactoflavin +
                    ", niacin=" + niacin +
                    ", cholesterol=" + cholesterol +
                    ", magnesium=" + magnesium +
                    ", calcium=" + calcium +
                    ", iron=" + iron +
                    ", zinc=" + zinc +
                    ", copper=" + copper +
                    ", manganese=" + manganese +
                    ", kalium=" + kalium +
                    ", phosphor=" + phosphor +
                    ", natrium=" + natrium +
                    ", selenium=" + selenium +
                    '}';
        }
    }
}
