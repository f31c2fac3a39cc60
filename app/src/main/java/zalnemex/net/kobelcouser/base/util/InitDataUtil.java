/*
 * Builds lookup tables for inspection check items from string-array resources. Each getter reads
 * one array and maps its entries to integer keys, mostly 1-based positions, while getCarRackMap
 * and getEngineAroundMap renumber some entries. getSpinnerList turns the result-value array into
 * spinner models. The maps are instance fields filled on every call, so calling a getter twice
 * rewrites the same keys and returns the same map object.
 */
package zalnemex.net.kobelcouser.base.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.report.model.DetailCheckSpinnerModel;

public class InitDataUtil {
    /**
     * Used only to reach resources; a null context makes every getter throw.
     */
    private Context context;
    /**
     * These are HashMaps, so iterating a returned map does not follow key order; item order comes
     * from looking entries up by key.
     */
    private Map<Integer,String> driverHouseMap = new HashMap<Integer,String>();
    private Map<Integer,String> attMap = new HashMap<Integer,String>();
    private Map<Integer,String> lowerFrameMap = new HashMap<Integer,String>();
    private Map<Integer,String> aroundTheDoorMap = new HashMap<Integer,String>();
    private Map<Integer,String> carRackMap = new HashMap<Integer,String>();
    private Map<Integer,String> engineAroundMap = new HashMap<Integer,String>();
    private Map<Integer,String> engineMap = new HashMap<Integer,String>();
    private Map<Integer,String> dieselMap = new HashMap<Integer,String>();
    private Map<Integer,String> inspectionMap = new HashMap<Integer,String>();

    public InitDataUtil(Context context) {
        this.context = context;
    }

    /**
     * operater's room
     *
     */
    public Map<Integer,String> getDriverHouseMap(){
        int key = 0;		
        String[] driverArray = context.getResources().getStringArray(R.array.driver_house);
        // key and i advance together, so entry i gets key i+1; a three-item array gives keys 1, 2
        // and 3.
        for(int i=0;i<driverArray.length;i++,key++){
            driverHouseMap.put(key+1, driverArray[i]);
        }
        // The field itself is returned, so changes the caller makes are seen by later calls on
        // this object.
        return driverHouseMap;
    }

    /**
     * get attachment
     */
    public Map<Integer,String> getAttMap(){
        int key = 0;
        String[] attArray = context.getResources().getStringArray(R.array.att);
        for(int i=0;i<attArray.length;i++,key++){
            attMap.put(key+1, attArray[i]);
        }
        return attMap;
    }

    /**
     * checkContent of lower part
     */
    public Map<Integer,String> getLowerFrameMap(){
        int key = 0;
        String[] lowerFrameArray = context.getResources().getStringArray(R.array.lower_frame);
        for(int i=0;i<lowerFrameArray.length;i++,key++){
            lowerFrameMap.put(key+1, lowerFrameArray[i]);
        }
        return lowerFrameMap;
    }

    /**
     * checkContent around the door
     */
    public Map<Integer,String> getAroundTheDoorMap(){
        int key = 0;
        String[] aroundTheDoorArray = context.getResources().getStringArray(R.array.around_the_door);
        for(int i=0;i<aroundTheDoorArray.length;i++,key++){
            aroundTheDoorMap.put(key+1, aroundTheDoorArray[i]);
        }
        return aroundTheDoorMap;
    }


    /**
     * vehicleshelfcheckcontent
     */
    public Map<Integer,String> getCarRackMap(){
        String[] carRackArray = context.getResources().getStringArray(R.array.car_rack);
        for(int i=0;i<carRackArray.length;i++){
            // Indices 0 to 2 keep keys 1 to 3. From index 3 on the key is shifted by two, so index
            // 3 gets key 6.
            if (i>2) {
                // keys 4 and 5 are skipped after the third item
                carRackMap.put(i+1+2, carRackArray[i]);
            }else {
                carRackMap.put(i+1, carRackArray[i]);
            }

        }
        return carRackMap;
    }


    /**
     * around the engine
     */
    public Map<Integer,String> getEngineAroundMap(){
        String[] engineAroundArray = context.getResources().getStringArray(R.array.engine_around);
        for(int i=0;i<engineAroundArray.length;i++){
            // The first two entries take keys 1 and 2, the third is stored under 22, and later
            // entries use their own index as key. A five-item array therefore gives keys 1, 2, 22,
            // 3 and 4.
            if(i<2){
                engineAroundMap.put(i+1, engineAroundArray[i]);
            }
            else if(i==2){
                engineAroundMap.put(22, engineAroundArray[i]);
            }
            else{
                engineAroundMap.put(i, engineAroundArray[i]);
            }
        }
        return engineAroundMap;
    }

    /**
     * engine
     */
    public Map<Integer,String> getEngineMap(){
        int key = 0;
        String[] engineArray = context.getResources().getStringArray(R.array.engine);
        for(int i=0;i<engineArray.length;i++,key++){
            // Uses the same 1-based numbering as the operator's room table.
            engineMap.put(key+1, engineArray[i]);
        }
        return engineMap;
    }

    /**
     * diesel oil box hydraulic box
     */
    public Map<Integer,String> getDieselMap(){
        int key = 0;
        String[] dieselArray = context.getResources().getStringArray(R.array.diesel_tank_hydraulic);
        for(int i=0;i<dieselArray.length;i++,key++){
            dieselMap.put(key+1, dieselArray[i]);
        }
        return dieselMap;
    }

    /**
     * inspection
     */
    public Map<Integer,String> getInstectionMap(){
        int key = 0;
        String[] inspectionArray = context.getResources().getStringArray(R.array.inspection);
        for(int i=0;i<inspectionArray.length;i++,key++){
            inspectionMap.put(key+1, inspectionArray[i]);
        }
        return inspectionMap;
    }

    /***
     * 
     * @Title: getSpinnerList
     * @Description: the values of the spinner; an empty entry gets id 99
     * @return List<DetailCheckSpinnerModel>
     */
    public List<DetailCheckSpinnerModel> getSpinnerList() {
        List<DetailCheckSpinnerModel> list =new ArrayList<DetailCheckSpinnerModel>();
        String[] detailCheckArray = context.getResources().getStringArray(R.array.detail_check_value);
        for(int i=0;i<detailCheckArray.length;i++){
            DetailCheckSpinnerModel model = new DetailCheckSpinnerModel();
            if(detailCheckArray[i].equals("")) {
                model.setSpinnerId("99");
            }
            else{
                // Non-empty entries get an id one less than their index, so index 0 gets "-1",
                // index 1 gets "0" and index 2 gets "1".
                model.setSpinnerId(String.valueOf(i-1));
            }
            // The text is kept as it is, empty entries included, so list positions match array
            // positions.
            model.setSpinnerValue(detailCheckArray[i]);
            list.add(model);
        }
        return list;
    }

}
