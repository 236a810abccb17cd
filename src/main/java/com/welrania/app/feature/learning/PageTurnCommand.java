/*
 * Parses one page-turn message from a JSON object into typed fields, reading each value by its key
 * and using a default when the key is absent. Text fields default to empty strings and ints to
 * zero, except columns, which defaults to one. Booleans default to false, except forward, which
 * defaults to true, and floats default to zero, except grabY, which defaults to one half.
 */
package com.welrania.app.feature.learning;

import jl.i_2;
import org.json.JSONObject;

public final class PageTurnCommand {
   public String operation;
   public String key;
   public String destination;
   public final int owner;
   public final int generation;
   public final int requestId;
   public final int turnId;
   public int columns;
   public final boolean released;
   public boolean forward;
   public final boolean rtl;
   public final boolean commit;
   public final boolean flip;
   public final float posX;
   public final float posY;
   public final float width;
   public final float height;
   public final float progress;
   public float grabY;
   public final float velocity;

   /**
    * The field initializers are all overwritten by the opt calls below. A key that is present but
    * can't be converted to the wanted type also yields the default, because optInt, optBoolean and
    * optDouble fall back instead of throwing.
    */
   public PageTurnCommand(JSONObject json) {
      this.operation = "";
      this.key = "";
      this.destination = "";
      this.forward = true;
      this.grabY = 0.5F;
      this.columns = 1;
      String value = json.optString("op", "");
      i_2.e("optString(...)", value);
      this.operation = value;
      value = json.optString("key", "");
      i_2.e("optString(...)", value);
      this.key = value;
      value = json.optString("destination", "");
      i_2.e("optString(...)", value);
      this.destination = value;
      this.owner = json.optInt("owner", 0);
      this.generation = json.optInt("generation", 0);
      this.requestId = json.optInt("requestId", 0);
      this.turnId = json.optInt("turnId", 0);
      this.columns = json.optInt("columns", 1);
      this.released = json.optBoolean("released", false);
      this.forward = json.optBoolean("forward", true);
      this.rtl = json.optBoolean("rtl", false);
      this.commit = json.optBoolean("commit", false);
      this.flip = json.optBoolean("flip", false);
      // Doubles are narrowed to float, so a sent value such as 0.1 is stored as the nearest float.
      this.posX = (float)json.optDouble("x", 0.0F);
      this.posY = (float)json.optDouble("y", 0.0F);
      this.width = (float)json.optDouble("width", 0.0F);
      this.height = (float)json.optDouble("height", 0.0F);
      this.progress = (float)json.optDouble("progress", 0.0F);
      this.grabY = (float)json.optDouble("grabY", 0.5F);
      this.velocity = (float)json.optDouble("velocity", 0.0F);
   }
}
